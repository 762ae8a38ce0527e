// Stand-in for Realm (io.realm): the query of the in-memory store, with the conditions CarCheck uses.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Conditions over the objects of a class (or of a RealmList). Conditions are joined by AND; or() starts
 * another group, so AND binds tighter than OR. A sort applies to the results whatever its place in the chain.
 */
public class RealmQuery<E> {
    private final List<?> source;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(List<?> source) {
        this.source = source;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(o -> Realm.same(Realm.valueOf(o, fieldName), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(o -> Realm.same(Realm.valueOf(o, fieldName), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(o -> Realm.same(Realm.valueOf(o, fieldName), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(o -> Realm.same(Realm.valueOf(o, fieldName), value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return where(o -> !Realm.same(Realm.valueOf(o, fieldName), value));
    }

    /**
     * Any field type matches here through toString, while Realm accepts contains only on string
     * fields.
     */
    public RealmQuery<E> contains(String fieldName, String value) {
        return where(o -> {
            Object field = Realm.valueOf(o, fieldName);
            return field != null && field.toString().contains(value);
        });
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return where(o -> ((Number) Realm.valueOf(o, fieldName)).doubleValue() > value);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return where(o -> ((Number) Realm.valueOf(o, fieldName)).doubleValue() <= value);
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> byField = Comparator.comparing(o -> (Comparable<Object>) Realm.valueOf(o, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (Object object : source) {
            if (matches(object)) {
                found.add((E) object);
            }
        }
        if (order != null) {
            found.sort((Comparator<? super E>) order);
        }
        // A snapshot of the matches as of this call; Realm's results are live and follow later
        // writes to the store.
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }

    /** The largest value of a numeric field, or null when nothing matches. */
    public Number max(String fieldName) {
        Number max = null;
        for (E object : findAll()) {
            Number value = (Number) Realm.valueOf(object, fieldName);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        if (max instanceof Double || max instanceof Float) {
            return max.doubleValue();
        }
        return max == null ? null : max.longValue();
    }

    private RealmQuery<E> where(Predicate<Object> condition) {
        groups.get(groups.size() - 1).add(condition);
        return this;
    }

    private boolean matches(Object object) {
        for (List<Predicate<Object>> group : groups) {
            boolean all = true;
            for (Predicate<Object> condition : group) {
                if (!condition.test(object)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }
}
