/*
 * Stand-in for Realm's RealmQuery: a condition over the objects of one model class in the
 * in-memory store. Conditions are joined by AND; or() starts an alternative, which binds more
 * loosely than AND, and beginGroup()/endGroup() bracket. A field name may be a path through links
 * and lists ("exercise.name", "workoutItemRealmList.exercise.name"): the condition holds if it
 * holds for any value at the end of the path, and a null link reads as null.
 */
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

/** A query over one model class, built by chained calls. */
public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    /**
     * Open groups, innermost first. A group is a list of alternatives (joined by or()), and each
     * alternative a list of conditions that must all hold.
     */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private String sortField;
    private Sort sortOrder = Sort.ASCENDING;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(newGroup());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return anyValue(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return anyValue(fieldName, v -> ObjectStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return anyValue(fieldName, v -> ObjectStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return anyValue(fieldName, v -> ObjectStore.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return anyValue(fieldName, v -> !Objects.equals(v, value));
    }

    /** Both ends included. */
    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return anyValue(fieldName, v -> v != null
                && ObjectStore.compare(v, from) >= 0 && ObjectStore.compare(v, to) <= 0);
    }

    /** Ignores letter case: every caller asks for Case.INSENSITIVE. */
    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        // Folds case for letters of every script, while Realm's case-insensitive matching covers
        // Latin letters only.
        String part = value.toLowerCase(Locale.ROOT);
        return anyValue(fieldName, v -> v instanceof String && ((String) v).toLowerCase(Locale.ROOT).contains(part));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return anyValue(fieldName, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return anyValue(fieldName, Objects::nonNull);
    }

    /** A non-empty string, list or byte array. */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        return anyValue(fieldName, v -> (v instanceof String && !((String) v).isEmpty())
                || (v instanceof Collection && !((Collection<?>) v).isEmpty())
                || (v instanceof byte[] && ((byte[]) v).length > 0));
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() has no matching beginGroup()");
        }
        return add(matcher(groups.pop()));
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    /** Live results of the query as it stands now. */
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        if (groups.size() > 1) {
            throw new UnsupportedOperationException("Missing endGroup() for a beginGroup()");
        }
        Predicate<Object> where = matcher(groups.peek());
        return new RealmResults<>(realm, () -> ObjectStore.INSTANCE.query(clazz, where), sortField, sortOrder);
    }

    /** The first object of findAll(), or null. */
    public E findFirst() {
        Iterator<E> rows = findAll().iterator();
        return rows.hasNext() ? rows.next() : null;
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    /** Adds a condition to the current alternative of the innermost group. */
    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private RealmQuery<E> anyValue(String fieldName, Predicate<Object> test) {
        String[] path = fieldName.split("\\.");
        return add(object -> ObjectStore.resolve(object, path).stream().anyMatch(test));
    }

    /** Holds if every condition of some alternative holds; copies the group so later calls don't change it. */
    private static Predicate<Object> matcher(List<List<Predicate<Object>>> group) {
        List<List<Predicate<Object>>> alternatives = new ArrayList<>();
        for (List<Predicate<Object>> alternative : group) {
            alternatives.add(new ArrayList<>(alternative));
        }
        return object -> alternatives.stream()
                .anyMatch(alternative -> alternative.stream().allMatch(condition -> condition.test(object)));
    }
}
