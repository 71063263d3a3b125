/*
 * Contract for objects that take their data from another ICurrencyData.
 */
package com.zalvavia.capability;

public interface ICurrencyData {

    void copyFrom(ICurrencyData source);

}
