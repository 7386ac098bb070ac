/*
 * Plain holder for the hot-materials JSON answer: a status and a list of groups, each with its
 * display fields and a list of items. The parser fills every field through the public setters, so
 * each field needs one, and the nested classes stay static with the default no-argument
 * constructor. Nothing here checks the data. A key missing from the answer leaves its field at
 * null, false or 0.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.hometask.source;

import java.util.List;

/**
 * The hot-materials answer as parsed with fastjson:
 * {"status":1,"groups":[{"cover","order","title","titleCn","titleZh","tag","items":[{"title",
 * "order","type","id","visible","imageUrl","bannerUrl"}]}]}. Orders are numbers in strings.
 */
public class HotMaterialsResponse {
    /**
     * Kept exactly as received; this class does not read any meaning into the value.
     */
    private int status;
    /**
     * Null when the answer has no "groups" key, so callers must check it before iterating.
     */
    private List<HotGroupData> groups;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<HotGroupData> getGroups() {
        return groups;
    }

    public void setGroups(List<HotGroupData> groups) {
        this.groups = groups;
    }

    public static class HotGroupData {
        private String cover;
        /**
         * Kept as a string, so sorting on it needs parsing first. As strings, "10" sorts before
         * "9", and a missing or non-numeric value is left for the caller to handle.
         */
        private String order;
        private String title;
        /**
         * titleCn and titleZh are separate keys in the answer and are kept apart. Neither one
         * falls back to title here.
         */
        private String titleCn;
        private String titleZh;
        private String tag;
        /**
         * Null when the group has no "items" key.
         */
        private List<HotItemData> items;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleCn() {
            return titleCn;
        }

        public void setTitleCn(String titleCn) {
            this.titleCn = titleCn;
        }

        public String getTitleZh() {
            return titleZh;
        }

        public void setTitleZh(String titleZh) {
            this.titleZh = titleZh;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public List<HotItemData> getItems() {
            return items;
        }

        public void setItems(List<HotItemData> items) {
            this.items = items;
        }

        public static class HotItemData {
            private String title;
            /**
             * Same string form as the group order, with the same sorting caveat.
             */
            private String order;
            private String type;
            private String id;
            /**
             * A missing "visible" key leaves this false, so such an item reads as hidden.
             */
            private boolean visible;
            /**
             * Both URLs are stored unchecked, and either may be null or empty.
             */
            private String imageUrl;
            private String bannerUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getOrder() {
                return order;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public boolean isVisible() {
                return visible;
            }

            public void setVisible(boolean visible) {
                this.visible = visible;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getBannerUrl() {
                return bannerUrl;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }
        }
    }
}
