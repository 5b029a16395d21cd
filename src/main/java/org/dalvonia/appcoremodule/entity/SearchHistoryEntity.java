/*
 * Wraps the search history in a response with code and hint. The words sit at
 * getList().getSearch_list() as plain strings kept in the order given, and either level can be
 * null until set.
 */
package org.dalvonia.appcoremodule.entity;

import java.util.List;

/**
 * The user's recent search words.
 */
public class SearchHistoryEntity {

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

        private List<String> search_list;

        public List<String> getSearch_list() {
            return search_list;
        }

        public void setSearch_list(List<String> search_list) {
            this.search_list = search_list;
        }
    }
}
