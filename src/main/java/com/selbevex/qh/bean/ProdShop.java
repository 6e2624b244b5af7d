/*
 * Maps the nested item-detail response, data to seller to evaluates, so a caller reaches the shop
 * through getData().getSeller(). Every field is private and has only a getter, so nothing in these
 * classes sets a value.
 */
package com.selbevex.qh.bean;

import java.util.List;

/**
 * Seller part of the item detail API's answer.
 */
public class ProdShop {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private SellerBean seller;

        public SellerBean getSeller() {
            return seller;
        }

        public static class SellerBean {
            private String shopIcon;
            private String creditLevelIcon;
            private String shopName;
            /**
             * One entry per rating line the seller shows. Each entry carries its title, score,
             * level text and text colour, all as strings.
             */
            private List<EvaluatesBean> evaluates;

            public String getShopIcon() {
                return shopIcon;
            }

            public String getCreditLevelIcon() {
                return creditLevelIcon;
            }

            public String getShopName() {
                return shopName;
            }

            public List<EvaluatesBean> getEvaluates() {
                return evaluates;
            }

            /**
             * The score is a string, so any numeric comparison needs the caller to parse it first.
             */
            public static class EvaluatesBean {
                private String title;
                private String score;
                private String levelText;
                private String levelTextColor;

                public String getTitle() {
                    return title;
                }

                public String getScore() {
                    return score;
                }

                public String getLevelText() {
                    return levelText;
                }

                public String getLevelTextColor() {
                    return levelTextColor;
                }
            }
        }
    }
}
