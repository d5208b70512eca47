/*
 * Wraps one EntityManager, held from construction, to create, read, update, delete and list
 * TypeOfWood entities. Each write method checks that the entity and its id are non-null, then runs
 * a single persist, merge or remove inside its own transaction, rolling back and rethrowing on
 * failure. Because each write begins its own transaction, a write cannot be called while that
 * EntityManager already has one active.
 */
package alteRo;

import entities.TypeOfWood;

import java.util.Collection;
import java.util.Collections;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

public class TypeOfWoodManager{
    private EntityManager em;
    
    public TypeOfWoodManager(EntityManager em){
        this.em=em;
    }
    
    public void addTypeOfWood(TypeOfWood typeOfWood){
        if (typeOfWood==null) throw new IllegalArgumentException("typeOfWood must not be null");
        // The id is required up front, so only entities whose id is set before persisting can be
        // added.
        if (typeOfWood.getId()==null) throw new IllegalArgumentException("typeOfWood.id must not be null");
        try {
            em.getTransaction().begin();
            em.persist(typeOfWood);
            em.getTransaction().commit();
        }
        catch (PersistenceException ex){
            // The isActive check matters because JPA throws on rollback of a transaction that
            // commit has already ended.
            if(em.getTransaction().isActive()) em.getTransaction().rollback();
            throw ex;
        }
    }
    
    public TypeOfWood getTypeOfWood(Long id){
        if (id==null) throw new IllegalArgumentException("id must not be null");
        // find returns null when no row has this id, so callers get null rather than an exception.
        TypeOfWood typeOfWood=em.find(TypeOfWood.class, id);
        return typeOfWood;
    }
    
    public void editTypeOfWood(TypeOfWood typeOfWood){
        if (typeOfWood==null) throw new IllegalArgumentException("typeOfWood must not be null");
        if (typeOfWood.getId()==null) throw new IllegalArgumentException("typeOfWood.id must not be null");
        try {
            em.getTransaction().begin();
            // merge copies the passed state onto a managed instance; the object passed in stays
            // detached.
            em.merge(typeOfWood);
            em.getTransaction().commit();
        }
        catch (PersistenceException ex){
            if(em.getTransaction().isActive()) em.getTransaction().rollback();
            throw ex;
        }
    }
    
    public void deleteTypeOfWood(TypeOfWood typeOfWood){
        if (typeOfWood==null) throw new IllegalArgumentException("typeOfWood must not be null");
        if (typeOfWood.getId()==null) throw new IllegalArgumentException("typeOfWood.id must not be null");
        try {
            // remove needs a managed instance, so the argument is swapped for the one loaded by
            // id; the catch takes any RuntimeException, so a failure from remove also goes through
            // the rollback.
            typeOfWood=getTypeOfWood(typeOfWood.getId());
            em.getTransaction().begin();
            em.remove(typeOfWood);
            em.getTransaction().commit();
        }
        catch (RuntimeException ex){
            if(em.getTransaction().isActive()) em.getTransaction().rollback();
            throw ex;
        }
    }
    
    public Collection<TypeOfWood> getTypeOfWoods(){
        Query query=em.createQuery("select t from TypeOfWood t");
        Collection<TypeOfWood> typeOfWoods=query.getResultList();
        // The list is wrapped read-only, so callers cannot change it; an empty table gives an
        // empty collection.
        return Collections.unmodifiableCollection(typeOfWoods);
    }
}
