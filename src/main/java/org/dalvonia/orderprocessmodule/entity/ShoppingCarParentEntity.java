/*
 * Holds one shop header row of the cart: the shop's id, name and logo plus two flags, check and
 * type, both false until set. The accessors only read and write the fields.
 */
package org.dalvonia.orderprocessmodule.entity;

/**
 * A shop row of the cart list, with its checked and editing states.
 */
public class ShoppingCarParentEntity {

    private String company_id;
    private String company_name;
    private String company_logo;
    private boolean check;
    /**
     * A flag with no meaning fixed here; it starts false and only setType changes it.
     */
    private boolean type;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean getType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
