/*
 * Models a three-level region tree for the contrarywind picker. AreaBean holds a list of
 * ChildBeanX, and each ChildBeanX holds a list of ChildBean. Every level implements
 * IPickerViewData and returns categoryname from getPickerViewText, so that name is the text each
 * wheel shows.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

public class AreaBean implements IPickerViewData {
    private String categoryname;
    /**
     * Null until set, so code building picker columns has to treat a null child list as having no
     * entries.
     */
    private List<ChildBeanX> child;

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public List<ChildBeanX> getChild() {
        return child;
    }

    public void setChild(List<ChildBeanX> child) {
        this.child = child;
    }

    @Override
    public String getPickerViewText() {
        return categoryname;
    }

    public static class ChildBeanX implements IPickerViewData {
        private String categoryname;
        /**
         * Only the two lower levels carry an id; the top level has categoryname alone.
         */
        private String id;
        private List<ChildBean> child;

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        @Override
        public String getPickerViewText() {
            return categoryname;
        }

        /**
         * Nested inside ChildBeanX, so outside code names it AreaBean.ChildBeanX.ChildBean.
         */
        public static class ChildBean implements IPickerViewData {
            private String categoryname;
            private String id;

            public String getCategoryname() {
                return categoryname;
            }

            public void setCategoryname(String categoryname) {
                this.categoryname = categoryname;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            @Override
            public String getPickerViewText() {
                return categoryname;
            }
        }
    }
}
