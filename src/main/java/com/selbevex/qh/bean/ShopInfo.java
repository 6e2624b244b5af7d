/*
 * Maps the shop-info data to plain getters: a header made of icon, type image and name, plus a
 * list of score beans. Every ShopScoreBean declares the same nine string fields, in three groups
 * of score, word and colour named desc, serv and post.
 */
package com.selbevex.qh.bean;

import java.util.List;

/**
 * Shop-info API's data: entry 0 holds the description score, 1 the service score, 2 the
 * logistics score.
 */
public class ShopInfo {
    private String shopIcon;
    private String shoptypeImage;
    private String shopName;
    /**
     * Nothing here checks the list size. A caller reading all three scores needs entries 0 to 2 to
     * exist.
     */
    private List<ShopScoreBean> shopScore;

    public String getShopIcon() {
        return shopIcon;
    }

    public String getShoptypeImage() {
        return shoptypeImage;
    }

    public String getShopName() {
        return shopName;
    }

    public List<ShopScoreBean> getShopScore() {
        return shopScore;
    }

    /**
     * Scores, words and colours are all strings, so a caller must parse any number or colour
     * before using it.
     */
    public static class ShopScoreBean {
        private String desc_score;
        private String desc_word;
        private String desc_color;
        private String serv_score;
        private String serv_word;
        private String serv_color;
        private String post_score;
        private String post_word;
        private String post_color;

        public String getDesc_score() {
            return desc_score;
        }

        public String getDesc_word() {
            return desc_word;
        }

        public String getDesc_color() {
            return desc_color;
        }

        public String getServ_score() {
            return serv_score;
        }

        public String getServ_word() {
            return serv_word;
        }

        public String getServ_color() {
            return serv_color;
        }

        public String getPost_score() {
            return post_score;
        }

        public String getPost_word() {
            return post_word;
        }

        public String getPost_color() {
            return post_color;
        }
    }
}
