package entities;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * One row of a size table: the cubature of a wood group at a length (m) and diameter (cm). The id
 * is composed of type, length and diameter, as InsertSizeOfWoodIntoDB builds it.
 */
@Entity
public class SizeOfWood implements Serializable {

    @Id
    private Long id;
    private Integer type;
    @Column(precision = 5, scale = 1)
    private BigDecimal lenght;
    private Integer diameter;
    @Column(precision = 10, scale = 3)
    private BigDecimal cubature;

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

    public BigDecimal getLenght() {
        return lenght;
    }

    public void setLenght(BigDecimal lenght) {
        this.lenght = lenght;
    }

    public Integer getDiameter() {
        return diameter;
    }

    public void setDiameter(Integer diameter) {
        this.diameter = diameter;
    }

    public BigDecimal getCubature() {
        return cubature;
    }

    public void setCubature(BigDecimal cubature) {
        this.cubature = cubature;
    }
}
