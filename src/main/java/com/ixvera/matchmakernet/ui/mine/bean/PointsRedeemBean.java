package com.ixvera.matchmakernet.ui.mine.bean;

import java.util.List;

public class PointsRedeemBean {
    private String name;
    private String thumb;
    private String description;
    private String shop_price;
    private List<Sku_list> sku_list;
    private List<Spec_list> spec_list;
    private int stock;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public List<Sku_list> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<Sku_list> sku_list) {
        this.sku_list = sku_list;
    }

    public List<Spec_list> getSpec_list() {
        return spec_list;
    }

    public void setSpec_list(List<Spec_list> spec_list) {
        this.spec_list = spec_list;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public static class Sku_list {
        private String key;
        private String key_name;
        private String shop_price;
        private int sku_id;
        private int stock;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getKey_name() {
            return key_name;
        }

        public void setKey_name(String key_name) {
            this.key_name = key_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public int getSku_id() {
            return sku_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }

    public static class Spec_list {
        private String name;
        private List<Spec_value> spec_value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Spec_value> getSpec_value() {
            return spec_value;
        }

        public void setSpec_value(List<Spec_value> spec_value) {
            this.spec_value = spec_value;
        }

        public static class Spec_value {
            private String id;
            private String item;
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getItem() {
                return item;
            }

            public void setItem(String item) {
                this.item = item;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
