/*
 * Persists one owner record whose id is not generated, so the caller must set it before persist or
 * find by it; every other member is a plain accessor.
 */
package entities;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * The registered user of this copy, kept in the one row 1987.
 */
@Entity
public class Owner implements Serializable {

    @Id
    private Long id;
    private String name;
    private String email;
    private String cpuId;
    private String mbId;
    /**
     * A persisted Integer column read and written only by getHashCode and setHashCode;
     * Object.hashCode and equals are not overridden, so they stay identity based.
     */
    private Integer hashCode;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCpuId() {
        return cpuId;
    }

    public void setCpuId(String cpuId) {
        this.cpuId = cpuId;
    }

    public String getMbId() {
        return mbId;
    }

    public void setMbId(String mbId) {
        this.mbId = mbId;
    }

    public Integer getHashCode() {
        return hashCode;
    }

    public void setHashCode(Integer hashCode) {
        this.hashCode = hashCode;
    }
}
