// Stand-in for the app's in-app-billing helper Purchase: only the sku of the item bought.
package com.veldevo.kemball.billingutils;

public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
