package entities;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A quality grade of wood. The id is set by the seeder.
 */
@Entity
public class QualityOfWood implements Serializable {

    @Id
    private Long id;
    private String quality;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    /**
     * Equal by id: DeliveryOrder looks a new grade with the same id up in a HashMap.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof QualityOfWood && id != null && id.equals(((QualityOfWood) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return quality;
    }
}
