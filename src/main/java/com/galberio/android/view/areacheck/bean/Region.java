/*
 * Holds the province, city and district tree as three nested Lombok data classes; each level shows
 * its value as its wheel label.
 */
package com.galberio.android.view.areacheck.bean;

import java.util.List;

import lombok.Data;

/**
 * 省，下有市（Children），市下有区（ChildClass）；由 res/raw/duihuan 解析
 */
@Data
public class Region {
    private String value;
    private List<Children> children;

    /** 滚轮显示的文字 */
    @Override
    public String toString() {
        // Because toString is written here, Lombok's @Data does not generate one; the same holds
        // for both nested classes.
        return value;
    }

    @Data
    public static class Children {
        private String value;
        private List<ChildClass> children;

        @Override
        public String toString() {
            return value;
        }

        @Data
        public static class ChildClass {
            private String value;
            /**
             * Only the district level carries an id alongside its display value.
             */
            private String id;

            @Override
            public String toString() {
                return value;
            }
        }
    }
}
