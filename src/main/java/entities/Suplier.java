package entities;

import javax.persistence.Entity;

/**
 * Dodávateľ: the partner who supplies the wood.
 */
@Entity
public class Suplier extends BussinessPartner {
}
