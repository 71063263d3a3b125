// Stand-in for the game's DataProvider: one producer of generated files.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    void run() throws IOException;
}
