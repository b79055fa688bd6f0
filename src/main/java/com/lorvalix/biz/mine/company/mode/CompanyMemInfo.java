/*
 * Holds a member's company account data: credit card, money amounts, bind flags and email, exposed
 * both as public fields and through getters and setters.
 */
package com.lorvalix.biz.mine.company.mode;

import com.lorvalix.base.mode.BaseEntry;

public class CompanyMemInfo extends BaseEntry{
    public CompanyMemCreditcard creditCard;
    public String entMemberMoney;
    /**
     * Bind flags and money amounts are kept as strings, not booleans or numbers, and these
     * accessors do no parsing or checks.
     */
    public String isBindCard;
    public String isBindEmail;
    public String email;
    public String monthEnableMoney;

    /**
     * Because the fields are public, these accessors are not the only way to read or change them.
     */
    public CompanyMemCreditcard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(CompanyMemCreditcard creditCard) {
        this.creditCard = creditCard;
    }

    public String getEntMemberMoney() {
        return entMemberMoney;
    }

    public void setEntMemberMoney(String entMemberMoney) {
        this.entMemberMoney = entMemberMoney;
    }

    public String getIsBindCard() {
        return isBindCard;
    }

    public void setIsBindCard(String isBindCard) {
        this.isBindCard = isBindCard;
    }

    public String getIsBindEmail() {
        return isBindEmail;
    }

    public void setIsBindEmail(String isBindEmail) {
        this.isBindEmail = isBindEmail;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMonthEnableMoney() {
        return monthEnableMoney;
    }

    public void setMonthEnableMoney(String monthEnableMoney) {
        this.monthEnableMoney = monthEnableMoney;
    }
}
