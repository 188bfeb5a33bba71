// Stand-in for the app's in-app-billing helper Inventory: it holds nothing, so no item is ever owned.
package com.veldevo.kemball.billingutils;

public class Inventory {
    public Purchase getPurchase(String sku) {
        return null;
    }
}
