// Stand-in data shared by the Amazon and Huawei store stand-ins: the made-up products of
// stub-products.tsv, what the user owns, and whether a purchase is paid. Unpaid unless a test sets paid.
package stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class StoreProducts {

    public static boolean paid = false;
    public static final Set<String> owned = new LinkedHashSet<>();
    private static Map<String, String[]> products;

    /** id to {id, title, price, description}, in the file's order */
    public static synchronized Map<String, String[]> all() {
        if (products == null) {
            products = new LinkedHashMap<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    StoreProducts.class.getResourceAsStream("/stub-products.tsv"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String[] fields = line.split("\t");
                    if (!line.startsWith("#") && fields.length == 4) products.put(fields[0], fields);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return products;
    }

    /** A purchase's outcome: INVALID_SKU for an unknown id, FAILED unpaid, else SUCCESSFUL and the id is owned */
    public static String purchase(String sku) {
        if (!all().containsKey(sku)) return "INVALID_SKU";
        if (!paid) return "FAILED";
        owned.add(sku);
        return "SUCCESSFUL";
    }
}
