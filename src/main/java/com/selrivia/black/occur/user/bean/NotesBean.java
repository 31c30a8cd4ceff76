/*
 * Gson-mapped response for the withdrawal page; fields are named after the JSON keys, and each
 * getter returns the parsed value, or null when the key is absent.
 */
package com.selrivia.black.occur.user.bean;

import java.util.List;

/**
 * Balances, the amounts on offer and the withdrawal records.
 */
public class NotesBean {
    /**
     * Balances are kept as strings, exactly as the server sends them.
     */
    private String coin_money;
    private String red_money;
    private List<MoneyBean> money_list;
    private List<NoteBean> notes;

    public String getCoin_money() {
        return coin_money;
    }

    public String getRed_money() {
        return red_money;
    }

    public List<MoneyBean> getMoney_list() {
        return money_list;
    }

    public List<NoteBean> getNotes() {
        return notes;
    }

    // 可提现金额，service_qq 有 key 时先联系客服
    public static class MoneyBean {
        private String id;
        private String money;
        /**
         * This is a nested object rather than a plain string, and only its key is read.
         */
        private QqBean service_qq;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public QqBean getService_qq() {
            return service_qq;
        }
    }

    public static class QqBean {
        private String key;

        public String getKey() {
            return key;
        }
    }

    // 提现记录
    public static class NoteBean {
        private String money;
        /**
         * The status is a raw server string; no values are interpreted here.
         */
        private String status;
        private String create_time;

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
