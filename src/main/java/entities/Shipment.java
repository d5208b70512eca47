/*
 * Holds the transport details of one delivery as fourteen String fields that the JPA provider
 * stores as columns of the owning Delivery row. Values are kept exactly as set, with no parsing or
 * checks, so a date here follows no fixed format. Delivery.clone calls clone so that an edited
 * delivery copy gets its own shipment instead of sharing this one.
 */
package entities;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Transport data of a delivery, kept in the delivery's row. from, to and date are SQL keywords or
 * names of the delivery's own columns, so their columns are named otherwise.
 */
@Embeddable
public class Shipment implements Serializable, Cloneable {

    private String shipper;
    /**
     * The carrier's own ico, separate from the ico of the delivery's partners in BussinessPartner.
     */
    private String ico;
    private String driver;
    private String typeOfTransport;
    private String spz;
    private String numberOfCar;
    @Column(name = "FROMPLACE")
    private String from;
    @Column(name = "TOPLACE")
    private String to;
    /**
     * Independent of Delivery.date, which is kept as yyyyMMdd; this value is stored as whatever
     * string is set.
     */
    @Column(name = "SHIPMENTDATE")
    private String date;
    private String hallmark;
    private String issued;
    private String issuedDate;
    private String took;
    private String tookDate;

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getTypeOfTransport() {
        return typeOfTransport;
    }

    public void setTypeOfTransport(String typeOfTransport) {
        this.typeOfTransport = typeOfTransport;
    }

    public String getSpz() {
        return spz;
    }

    public void setSpz(String spz) {
        this.spz = spz;
    }

    public String getNumberOfCar() {
        return numberOfCar;
    }

    public void setNumberOfCar(String numberOfCar) {
        this.numberOfCar = numberOfCar;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHallmark() {
        return hallmark;
    }

    public void setHallmark(String hallmark) {
        this.hallmark = hallmark;
    }

    public String getIssued() {
        return issued;
    }

    public void setIssued(String issued) {
        this.issued = issued;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public String getTook() {
        return took;
    }

    public void setTook(String took) {
        this.took = took;
    }

    public String getTookDate() {
        return tookDate;
    }

    public void setTookDate(String tookDate) {
        this.tookDate = tookDate;
    }

    /**
     * Object.clone copies each field reference; since every field is an immutable String, the copy
     * shares nothing that either side could change, so a shallow copy is enough.
     */
    @Override
    public Shipment clone() {
        try {
            return (Shipment) super.clone();
        } catch (CloneNotSupportedException ex) {
            // Unreachable in practice, because the class implements Cloneable; the checked
            // exception is wrapped so that clone needs no throws clause.
            throw new IllegalStateException(ex);
        }
    }
}
