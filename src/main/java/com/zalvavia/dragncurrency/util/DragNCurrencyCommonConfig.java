/*
 * Declares a Forge common config holding one section of integer permission levels, one per
 * command, and builds its spec once when the class loads. Every entry is defined between push and
 * pop so it sits under that section, and SPEC is built last so it contains them all.
 */
package com.zalvavia.dragncurrency.util;

import net.minecraftforge.common.ForgeConfigSpec;

public class DragNCurrencyCommonConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Integer> PERM_LEVEL_DEP;
    public static final ForgeConfigSpec.ConfigValue<Integer> PERM_LEVEL_WITH;
    public static final ForgeConfigSpec.ConfigValue<Integer> PERM_LEVEL_PAY;
    public static final ForgeConfigSpec.ConfigValue<Integer> PERM_LEVEL_AMT;
    public static final ForgeConfigSpec.ConfigValue<Integer> PERM_LEVEL_PAYMENT;
    public static final ForgeConfigSpec.ConfigValue<Integer> PERM_LEVEL_CLEAR;
    public static final ForgeConfigSpec.ConfigValue<Integer> PERM_LEVEL_ADD;
    public static final ForgeConfigSpec.ConfigValue<Integer> PERM_LEVEL_SET;

    static {
        BUILDER.push("Command Permission Levels");
        // The builder holds this text and attaches it to the next thing defined, here the deposit
        // entry, not to the section pushed above.
        BUILDER.comment("Permission levels determine who on a server can use certain commands. Generally, 0 means anyone can use them, and 4 means only OPs can use them. Change this if your server uses different values.\n" +
                "Alternatively, turning these up could also serve as a 'disabler' for certain commands.");
        // Deposit, withdraw, pay and amount default to 0 so anyone may run them, while payment,
        // clear, add and set default to 4.
        PERM_LEVEL_DEP = BUILDER.define("Deposit Command Permission Level", 0);
        PERM_LEVEL_WITH = BUILDER.define("Withdraw Command Permission Level", 0);
        PERM_LEVEL_PAY = BUILDER.define("Pay Command Permission Level", 0);
        PERM_LEVEL_AMT = BUILDER.define("Amount Command Permission Level", 0);
        PERM_LEVEL_PAYMENT = BUILDER.define("Payment Command Permission Level", 4);
        PERM_LEVEL_CLEAR = BUILDER.define("Clear Command Permission Level", 4);
        PERM_LEVEL_ADD = BUILDER.define("Add Command Permission Level", 4);
        PERM_LEVEL_SET = BUILDER.define("Set Command Permission Level", 4);
        BUILDER.pop();
        // Building must follow pop and every define; an entry defined after this line would not be
        // part of SPEC.
        SPEC = BUILDER.build();
    }
}
