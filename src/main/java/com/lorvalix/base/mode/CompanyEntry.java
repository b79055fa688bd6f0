package com.lorvalix.base.mode;

import java.util.ArrayList;

/**
 * The companies a member can order for, and the one chosen now. Passed whole to the company list
 * screen, which hands the tapped Company back.
 */
public class CompanyEntry extends BaseEntry {
    public ArrayList<Company> companys = new ArrayList<Company>();
    public Company selectedCompany = new Company();

    public static class Company extends BaseEntry {
        public String id = "";
        public String name = "";
    }
}
