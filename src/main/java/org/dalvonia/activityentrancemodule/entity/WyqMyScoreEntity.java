/*
 * Models a server reply: a status code, a hint message and a nested ListBean holding the points
 * total, the continuous-day count and a list of point records. Every value, numbers included, is
 * kept as a String, so callers must parse before doing arithmetic. Accessors only read or assign a
 * field. Nothing is validated, and a field stays null until its setter runs.
 */
package org.dalvonia.activityentrancemodule.entity;

import java.util.List;

/**
 * The user's points, sign-in streak and one page of point records.
 */
public class WyqMyScoreEntity {

    /**
     * Status code as text, so it is compared with equals rather than as a number.
     */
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

        private String score;
        private String continuousDays;
        /**
         * Stored by reference, so later changes to the caller's list show through getRecordList.
         * It is null when no records were set.
         */
        private List<RecordListBean> recordList;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getContinuousDays() {
            return continuousDays;
        }

        public void setContinuousDays(String continuousDays) {
            this.continuousDays = continuousDays;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        public static class RecordListBean {

            private String title;
            private String score;
            /**
             * Raw creation time string; no parsing or format check happens here.
             */
            private String created_at;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
