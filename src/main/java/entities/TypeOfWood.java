package entities;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A kind of wood. The id is set by the seeder; type is the group whose size table applies.
 */
@Entity
public class TypeOfWood implements Serializable {

    @Id
    private Long id;
    private Integer type;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Equal by id, so the combo boxes and the sums of the delivery order find a wood again.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof TypeOfWood && id != null && id.equals(((TypeOfWood) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
