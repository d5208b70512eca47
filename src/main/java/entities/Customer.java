package entities;

import javax.persistence.Entity;

/**
 * Odberateľ: the partner who takes the wood.
 */
@Entity
public class Customer extends BussinessPartner {
}
