// Stand-in for com.google.firebase.firestore.Query (firebase-firestore is not served by Maven
// Central): filters, orderings, a limit and a start-after cursor over one collection of the
// in-memory store, evaluated when get() runs. As in Firestore, filters only match values of the
// same kind, an ordered field must be present, an inequality filter orders by its field when no
// orderBy names it, and ties are broken by document id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.standin.ClassMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private enum Op { EQUAL, LESS, LESS_OR_EQUAL, GREATER, GREATER_OR_EQUAL, ARRAY_CONTAINS }

    private static final class Filter {
        final String field;
        final Op op;
        final Object value;

        Filter(String field, Op op, Object value) {
            this.field = field;
            this.op = op;
            this.value = ClassMapper.toPlain(value);
        }
    }

    private static final class Order {
        final String field;
        final Direction direction;

        Order(String field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;
    private final DocumentSnapshot startAfter;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<Filter>(), new ArrayList<Order>(), -1, null);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<Order> orders,
                  long limit, DocumentSnapshot startAfter) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.startAfter = startAfter;
    }

    private Query with(Filter filter) {
        List<Filter> f = new ArrayList<>(filters);
        f.add(filter);
        return new Query(firestore, collectionPath, f, orders, limit, startAfter);
    }

    public Query whereEqualTo(String field, Object value) {
        return with(new Filter(field, Op.EQUAL, value));
    }

    public Query whereLessThan(String field, Object value) {
        return with(new Filter(field, Op.LESS, value));
    }

    public Query whereLessThanOrEqualTo(String field, Object value) {
        return with(new Filter(field, Op.LESS_OR_EQUAL, value));
    }

    public Query whereGreaterThan(String field, Object value) {
        return with(new Filter(field, Op.GREATER, value));
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return with(new Filter(field, Op.GREATER_OR_EQUAL, value));
    }

    public Query whereArrayContains(String field, Object value) {
        return with(new Filter(field, Op.ARRAY_CONTAINS, value));
    }

    public Query orderBy(String field, Direction direction) {
        List<Order> o = new ArrayList<>(orders);
        o.add(new Order(field, direction));
        return new Query(firestore, collectionPath, filters, o, limit, startAfter);
    }

    /**
     * Zero and negative limits are accepted in this stub, and a negative one means no limit,
     * unlike Firestore, which throws IllegalArgumentException for any limit that is not positive.
     */
    public Query limit(long limit) {
        return new Query(firestore, collectionPath, filters, orders, limit, startAfter);
    }

    /**
     * A snapshot of a document that does not exist is accepted here and later ignored as a cursor,
     * unlike Firestore, which throws IllegalArgumentException for it.
     */
    public Query startAfter(DocumentSnapshot snapshot) {
        return new Query(firestore, collectionPath, filters, orders, limit, snapshot);
    }

    public Task<QuerySnapshot> get() {
        return get(Source.DEFAULT);
    }

    public Task<QuerySnapshot> get(Source source) {
        return Tasks.forResult(firestore.run(this, source));
    }

    // ---- evaluation ----

    @SuppressWarnings("unchecked")
    static Object fieldValue(Map<String, Object> data, String path) {
        Object current = data;
        for (String part : path.split("\\.")) {
            if (!(current instanceof Map)) return null;
            current = ((Map<String, Object>) current).get(part);
        }
        return current;
    }

    boolean matches(Map<String, Object> data) {
        for (Filter f : filters) {
            Object v = fieldValue(data, f.field);
            if (f.op == Op.ARRAY_CONTAINS) {
                if (!(v instanceof List)) return false;
                boolean found = false;
                for (Object element : (List<?>) v) {
                    if (ClassMapper.sameKind(element, f.value) && ClassMapper.compareValues(element, f.value) == 0) found = true;
                }
                if (!found) return false;
                continue;
            }
            if (!ClassMapper.sameKind(v, f.value)) return false;
            int c = ClassMapper.compareValues(v, f.value);
            switch (f.op) {
                case EQUAL: if (c != 0) return false; break;
                case LESS: if (c >= 0) return false; break;
                case LESS_OR_EQUAL: if (c > 0) return false; break;
                case GREATER: if (c <= 0) return false; break;
                case GREATER_OR_EQUAL: if (c < 0) return false; break;
                default: break;
            }
        }
        for (Order o : effectiveOrders()) {
            // A field stored as null counts as absent here, so the document is dropped, unlike
            // Firestore, where orderBy drops only documents that lack the field and sorts null
            // values first.
            if (fieldValue(data, o.field) == null) return false;
        }
        return true;
    }

    private List<Order> effectiveOrders() {
        List<Order> result = new ArrayList<>(orders);
        if (result.isEmpty()) {
            for (Filter f : filters) {
                if (f.op != Op.EQUAL && f.op != Op.ARRAY_CONTAINS) {
                    result.add(new Order(f.field, Direction.ASCENDING));
                    break;
                }
            }
        }
        return result;
    }

    private Comparator<DocumentSnapshot> comparator() {
        final List<Order> effective = effectiveOrders();
        final Direction last = effective.isEmpty() ? Direction.ASCENDING : effective.get(effective.size() - 1).direction;
        return new Comparator<DocumentSnapshot>() {
            @Override
            public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                for (Order o : effective) {
                    int c = ClassMapper.compareValues(fieldValue(a.rawData(), o.field), fieldValue(b.rawData(), o.field));
                    if (c != 0) return o.direction == Direction.ASCENDING ? c : -c;
                }
                int c = a.getId().compareTo(b.getId());
                return last == Direction.ASCENDING ? c : -c;
            }
        };
    }

    List<DocumentSnapshot> arrange(List<DocumentSnapshot> docs) {
        Comparator<DocumentSnapshot> comparator = comparator();
        Collections.sort(docs, comparator);
        List<DocumentSnapshot> result = new ArrayList<>();
        for (DocumentSnapshot d : docs) {
            if (startAfter != null && startAfter.rawData() != null && comparator.compare(d, startAfter) <= 0) continue;
            if (limit >= 0 && result.size() >= limit) break;
            result.add(d);
        }
        return result;
    }
}
