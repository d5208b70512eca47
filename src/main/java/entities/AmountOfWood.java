package entities;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * One numbered piece of wood in a delivery.
 */
@Entity
public class AmountOfWood implements Serializable, Cloneable {

    @Id
    @GeneratedValue
    private Long id;
    private Integer number;
    @ManyToOne
    private TypeOfWood typeOfWood;
    @ManyToOne
    private SizeOfWood sizeOfWood;
    @ManyToOne
    private QualityOfWood quality;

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

    public TypeOfWood getTypeOfWood() {
        return typeOfWood;
    }

    public void setTypeOfWood(TypeOfWood typeOfWood) {
        this.typeOfWood = typeOfWood;
    }

    public SizeOfWood getSizeOfWood() {
        return sizeOfWood;
    }

    public void setSizeOfWood(SizeOfWood sizeOfWood) {
        this.sizeOfWood = sizeOfWood;
    }

    public QualityOfWood getQuality() {
        return quality;
    }

    public void setQuality(QualityOfWood quality) {
        this.quality = quality;
    }

    /**
     * Equal by id, so an edited copy finds the row of the wood it replaces.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof AmountOfWood && id != null && id.equals(((AmountOfWood) o).id));
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    /**
     * A copy that shares the type, size and quality, which are never changed.
     */
    @Override
    public AmountOfWood clone() {
        try {
            return (AmountOfWood) super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
