package entities;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

/**
 * A delivery of wood from a supplier to a customer. Its woods are stored, changed and removed with
 * it; the date is kept as yyyyMMdd.
 */
@Entity
@NamedQueries({
    @NamedQuery(name = "Delivery.getMaxNumber", query = "select max(d.number) from Delivery d"),
    @NamedQuery(name = "Delivery.getAllByCustomer", query = "select d from Delivery d where d.customer = :bussinessPartner"),
    @NamedQuery(name = "Delivery.getAllBySuplier", query = "select d from Delivery d where d.suplier = :bussinessPartner"),
    @NamedQuery(name = "Delivery.deleteCustomerFromDeliveries", query = "update Delivery d set d.customer = null where d.customer = :bussinessPartner"),
    @NamedQuery(name = "Delivery.deleteSuplierFromDeliveries", query = "update Delivery d set d.suplier = null where d.suplier = :bussinessPartner")
})
public class Delivery implements Serializable, Cloneable {

    @Id
    @GeneratedValue
    private Long id;
    private Integer number;
    private String date;
    @ManyToOne
    private Suplier suplier;
    @ManyToOne
    private Customer customer;
    @Embedded
    private Shipment shipment;
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    private List<AmountOfWood> amountOfWoods = new ArrayList<AmountOfWood>();
    @Column(precision = 12, scale = 3)
    private BigDecimal cubature = BigDecimal.ZERO;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Suplier getSuplier() {
        return suplier;
    }

    public void setSuplier(Suplier suplier) {
        this.suplier = suplier;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Shipment getShipment() {
        return shipment;
    }

    public void setShipment(Shipment shipment) {
        this.shipment = shipment;
    }

    public List<AmountOfWood> getAmountOfWoods() {
        return amountOfWoods;
    }

    public BigDecimal getCubature() {
        return cubature;
    }

    public void setCubature(BigDecimal cubature) {
        this.cubature = cubature;
    }

    /**
     * Date and number, for example 20240315-7. It also names the exported file, so it holds no
     * slash.
     */
    public String getFormatedDateAndNumber() {
        return date + "-" + number;
    }

    /**
     * The date as people read it, for example 15.03.2024.
     */
    public String getFormatedDate() {
        return date.substring(6, 8) + "." + date.substring(4, 6) + "." + date.substring(0, 4);
    }

    /**
     * A copy with its own list of copied woods and its own shipment, so that editing it leaves this
     * delivery as it was. Partners and the wood data are shared.
     */
    @Override
    public Delivery clone() {
        try {
            Delivery delivery = (Delivery) super.clone();
            delivery.amountOfWoods = new ArrayList<AmountOfWood>();
            for (AmountOfWood amountOfWood : amountOfWoods) {
                delivery.amountOfWoods.add(amountOfWood.clone());
            }
            if (shipment != null) {
                delivery.shipment = shipment.clone();
            }
            return delivery;
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Equal by id, so a stored delivery and its edited copy find the same table row.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Delivery && id != null && id.equals(((Delivery) o).id));
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
