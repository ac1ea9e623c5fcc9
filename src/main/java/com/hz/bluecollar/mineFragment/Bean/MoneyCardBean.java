/*
 * Holds one payout account of a user, with its type, account, bank and status, all as Strings.
 */
package com.hz.bluecollar.mineFragment.Bean;

public class MoneyCardBean {

    public String id;
    public String type;
    public String userId;
    public String createTime;
    public String status;
    public String account;
    public String bank;
}
