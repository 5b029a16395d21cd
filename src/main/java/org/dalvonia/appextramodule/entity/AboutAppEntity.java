/*
 * Plain holder for the about page response: code and hint beside one nested ListBean of three
 * strings. Each field is reached only through its getter and setter pair. Nothing is checked or
 * converted, and every field stays null until it is set.
 */
package org.dalvonia.appextramodule.entity;

/**
 * The app's about page: customer telephone, copyright and about page address, under "list".
 */
public class AboutAppEntity {

    private String code;
    private String hint;
    private ListBean list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private String telephone;
        private String copyright;
        private String about_web_url;

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getCopyright() {
            return copyright;
        }

        public void setCopyright(String copyright) {
            this.copyright = copyright;
        }

        public String getAbout_web_url() {
            return about_web_url;
        }

        public void setAbout_web_url(String about_web_url) {
            this.about_web_url = about_web_url;
        }
    }
}
