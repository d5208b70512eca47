/*
 * Supplies the generated id, the contact fields and two derived strings to Customer and Suplier,
 * which each map them into their own table. Every field is a plain String copied in and out by its
 * accessor with no checks, so empty or null values are stored as given; getAddress and toString
 * only read fields.
 */
package entities;

import java.io.Serializable;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * Common data of a customer and a supplier; each kind keeps its own table.
 */
@MappedSuperclass
public abstract class BussinessPartner implements Serializable {

    /**
     * Generated on persist, so a partner not yet stored has a null id; CustomerManager.addCustomer
     * accepts only that case, and its edit and delete require a set id.
     */
    @Id
    @GeneratedValue
    private Long id;
    private String name;
    private String ico;
    private String dic;
    private String street;
    private String city;
    private String psc;
    private String bankAccountNumber;
    private String phone;
    private String email;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getDic() {
        return dic;
    }

    public void setDic(String dic) {
        this.dic = dic;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPsc() {
        return psc;
    }

    public void setPsc(String psc) {
        this.psc = psc;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Street, then postal code and city, as a delivery order prints them.
     */
    public String getAddress() {
        // A null part is concatenated as the text null; with street Hlavná 1, psc 01001 and city
        // Žilina the result is Hlavná 1, 01001 Žilina.
        return street + ", " + psc + " " + city;
    }

    @Override
    public String toString() {
        return name;
    }
}
