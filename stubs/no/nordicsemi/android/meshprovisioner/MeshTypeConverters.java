// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

import android.util.SparseIntArray;

import androidx.room.TypeConverter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.PublicationSettings;

/**
 * Room type converters: the values the tables keep in one TEXT column, as JSON. Each maps null to
 * null.
 */
public class MeshTypeConverters {

    @TypeConverter
    public static String sparseIntArrayToJson(final SparseIntArray array) {
        if (array == null) {
            return null;
        }
        final JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < array.size(); i++) {
                json.put(String.valueOf(array.keyAt(i)), array.valueAt(i));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    @TypeConverter
    public static SparseIntArray fromJsonToSparseIntArray(final String text) {
        if (text == null) {
            return null;
        }
        final SparseIntArray array = new SparseIntArray();
        try {
            final JSONObject json = new JSONObject(text);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                final String key = keys.next();
                array.put(Integer.parseInt(key), json.getInt(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return array;
    }

    @TypeConverter
    public static String nodeKeysToJson(final List<NodeKey> keys) {
        if (keys == null) {
            return null;
        }
        final JSONArray json = new JSONArray();
        try {
            for (NodeKey key : keys) {
                json.put(new JSONObject().put("index", key.getIndex()));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    @TypeConverter
    public static List<NodeKey> fromJsonToNodeKeys(final String text) {
        if (text == null) {
            return null;
        }
        final List<NodeKey> keys = new ArrayList<>();
        try {
            final JSONArray json = new JSONArray(text);
            for (int i = 0; i < json.length(); i++) {
                keys.add(new NodeKey(json.getJSONObject(i).getInt("index")));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return keys;
    }

    @TypeConverter
    public static String elementsToJson(final Map<Integer, Element> elements) {
        if (elements == null) {
            return null;
        }
        final JSONArray json = new JSONArray();
        try {
            for (Element element : elements.values()) {
                final JSONArray models = new JSONArray();
                for (MeshModel model : element.getMeshModels().values()) {
                    final JSONObject modelJson = new JSONObject()
                            .put("modelId", model.getModelId())
                            .put("boundAppKeys", new JSONArray(model.getBoundAppKeyIndexes()))
                            .put("subscriptions", new JSONArray(model.getSubscribedAddresses()));
                    final PublicationSettings publication = model.getPublicationSettings();
                    if (publication != null) {
                        modelJson.put("publication", new JSONArray(new int[]{publication.getPublishAddress(),
                                publication.getAppKeyIndex(), publication.getCredentialFlag() ? 1 : 0,
                                publication.getPublishTtl(), publication.getPublicationSteps(),
                                publication.getPublicationResolution(), publication.getPublishRetransmitCount(),
                                publication.getPublishRetransmitIntervalSteps()}));
                    }
                    models.put(modelJson);
                }
                json.put(new JSONObject()
                        .put("address", element.getElementAddress())
                        .put("name", element.getName())
                        .put("models", models));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    /**
     * Rebuilds the elements in their stored order, each model as the class its identifier names.
     */
    @TypeConverter
    public Map<Integer, Element> fromJsonToElements(final String text) {
        if (text == null) {
            return null;
        }
        final Map<Integer, Element> elements = new LinkedHashMap<>();
        try {
            final JSONArray json = new JSONArray(text);
            for (int i = 0; i < json.length(); i++) {
                final JSONObject element = json.getJSONObject(i);
                final JSONArray models = element.getJSONArray("models");
                final Map<Integer, MeshModel> meshModels = new LinkedHashMap<>();
                for (int j = 0; j < models.length(); j++) {
                    final JSONObject modelJson = models.getJSONObject(j);
                    final MeshModel model = MeshModel.of(modelJson.getInt("modelId"));
                    final JSONArray boundAppKeys = modelJson.getJSONArray("boundAppKeys");
                    for (int k = 0; k < boundAppKeys.length(); k++) {
                        model.getBoundAppKeyIndexes().add(boundAppKeys.getInt(k));
                    }
                    final JSONArray subscriptions = modelJson.optJSONArray("subscriptions");
                    for (int k = 0; subscriptions != null && k < subscriptions.length(); k++) {
                        model.getSubscribedAddresses().add(subscriptions.getInt(k));
                    }
                    final JSONArray p = modelJson.optJSONArray("publication");
                    if (p != null) {
                        model.setPublicationSettings(new PublicationSettings(p.getInt(0), p.getInt(1), p.getInt(2) == 1,
                                p.getInt(3), p.getInt(4), p.getInt(5), p.getInt(6), p.getInt(7)));
                    }
                    meshModels.put(model.getModelId(), model);
                }
                final int address = element.getInt("address");
                elements.put(address, new Element(address, element.optString("name", null), meshModels));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return elements;
    }

    @TypeConverter
    public static String rangesToJson(final List<Range> ranges) {
        if (ranges == null) {
            return null;
        }
        final JSONArray json = new JSONArray();
        try {
            for (Range range : ranges) {
                json.put(new JSONObject().put("low", range.getLow()).put("high", range.getHigh()));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    @TypeConverter
    public static List<Range> fromJsonToRanges(final String text) {
        if (text == null) {
            return null;
        }
        final List<Range> ranges = new ArrayList<>();
        try {
            final JSONArray json = new JSONArray(text);
            for (int i = 0; i < json.length(); i++) {
                ranges.add(new Range(json.getJSONObject(i).getInt("low"), json.getJSONObject(i).getInt("high")));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return ranges;
    }

    @TypeConverter
    public static String uuidToString(final UUID uuid) {
        return uuid == null ? null : uuid.toString();
    }

    @TypeConverter
    public static UUID fromStringToUuid(final String text) {
        return text == null ? null : UUID.fromString(text);
    }
}
