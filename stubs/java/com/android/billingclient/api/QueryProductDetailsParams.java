/* Stand-in for Google Play Billing's QueryProductDetailsParams (see BillingClient). */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    final List<Product> productList;

    private QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Product> productList;

        public Builder setProductList(List<Product> productList) {
            if (productList == null || productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            boolean inapp = false, subs = false;
            for (Product product : productList) {
                inapp |= product.productType.equals(BillingClient.ProductType.INAPP);
                subs |= product.productType.equals(BillingClient.ProductType.SUBS);
            }
            if (inapp && subs) throw new IllegalArgumentException("All products should be of the same product type.");
            this.productList = new ArrayList<>(productList);
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(productList);
        }
    }

    public static final class Product {
        final String productId;
        final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            public Product build() {
                if (productId == null) throw new IllegalArgumentException("Product id must be provided.");
                if (productType == null) throw new IllegalArgumentException("Product type must be provided.");
                return new Product(productId, productType);
            }
        }
    }
}
