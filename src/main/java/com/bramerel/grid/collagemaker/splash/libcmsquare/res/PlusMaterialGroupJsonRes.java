/*
 * Models the material server's reply for effect groups. A parser fills the public fields, and the
 * matching getters only read them back. The result nests three levels: the outer object holds a
 * list of groups, each group holds a list of configuration entries, and each entry holds one
 * material. No field is checked or converted here, so anything the reply leaves out stays null.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.res;

import java.util.List;

/**
 * The effect group list from the material server, filled by fastjson through the public fields:
 * {"data":[{"name","icon","conf":[{"uniqid",...,"material":{"id","name",...}}]}]}.
 */
public class PlusMaterialGroupJsonRes {
    /**
     * Holds one DataBean per group, in the order the reply lists them.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String name;
        public String icon;
        /**
         * Each group's entries, in reply order. This is null when the group has no "conf" key.
         */
        public List<ConfBean> conf;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public List<ConfBean> getConf() {
            return conf;
        }

        public static class ConfBean {
            /**
             * Every flag, counter and version is kept as the raw string from the reply. A reader
             * must parse values such as sort_num or min_version itself, and must decide how to
             * treat one that is missing or not numeric.
             */
            public String uniqid, position, is_lock, is_hot, is_new, is_rec, is_m_banner, is_h_banner,
                    is_h_cell, is_paid, sort_num, min_version, max_version, update_time, g_id;
            /**
             * The one material this entry configures. It is null when the entry carries none.
             */
            public MaterialBean material;

            public String getUniqid() { return uniqid; }
            public String getPosition() { return position; }
            public String getIs_lock() { return is_lock; }
            public String getIs_hot() { return is_hot; }
            public String getIs_new() { return is_new; }
            public String getIs_rec() { return is_rec; }
            public String getIs_m_banner() { return is_m_banner; }
            public String getIs_h_banner() { return is_h_banner; }
            public String getIs_h_cell() { return is_h_cell; }
            public String getIs_paid() { return is_paid; }
            public String getSort_num() { return sort_num; }
            public String getMin_version() { return min_version; }
            public String getMax_version() { return max_version; }
            public String getUpdate_time() { return update_time; }
            public String getG_id() { return g_id; }
            public MaterialBean getMaterial() { return material; }

            public static class MaterialBean {
                /**
                 * Like the entry fields, sizes and counts such as data_size and data_number stay
                 * strings as sent.
                 */
                public String id, name, icon, image, banner, effect_zip, data_zip, data_size,
                        data_number, desc;

                public String getId() { return id; }
                public String getName() { return name; }
                public String getIcon() { return icon; }
                public String getImage() { return image; }
                public String getBanner() { return banner; }
                public String getEffect_zip() { return effect_zip; }
                public String getData_zip() { return data_zip; }
                public String getData_size() { return data_size; }
                public String getData_number() { return data_number; }
                public String getDesc() { return desc; }
            }
        }
    }
}
