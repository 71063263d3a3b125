/*
 * Keeps a reference to the ICurrencyData last passed to copyFrom.
 */
package com.zalvavia.capability;

public class CurrencyData implements ICurrencyData {

    private ICurrencyData currency;

    @Override
    public void copyFrom(ICurrencyData source) {
        this.currency = source;
    }
}
