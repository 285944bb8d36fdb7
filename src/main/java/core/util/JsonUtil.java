/*
 * Copies between JSON objects and plain model classes by reflection, matching each declared field
 * to the key of the same name. jsonToBean builds a bean through its no-argument constructor and
 * fills the fields by type. The two cover methods go the other way, writing every declared field
 * of a model, or of each model in a list, into JSON.
 */
package core.util;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON 与 model 的转换：按字段的类型，同名的键
 */
public class JsonUtil
{
    public static Object jsonToBean(JSONObject json, Class<?> clazz)
    {
        try
        {
            Object bean = clazz.getDeclaredConstructor().newInstance();
            for (Field field : clazz.getDeclaredFields())
            {
                String key = field.getName();
                // An absent key and a JSON null both skip the field and leave its default, e.g. 0
                // for an int.
                if (json.isNull(key))
                {
                    continue;
                }
                Class<?> type = field.getType();
                field.setAccessible(true);
                if (type == int.class || type == Integer.class)
                {
                    // getInt also converts numeric strings; a non-numeric value throws
                    // JSONException, which is not caught here.
                    field.set(bean, json.getInt(key));
                }
                else if (type == long.class || type == Long.class)
                {
                    field.set(bean, json.getLong(key));
                }
                else if (type == BigDecimal.class)
                {
                    field.set(bean, json.getBigDecimal(key));
                }
                else
                {
                    // Every other type receives the value's toString, so this branch suits String
                    // fields; e.g. {"x":5} into a String x gives "5".
                    field.set(bean, json.get(key).toString());
                }
            }
            return bean;
        }
        catch (ReflectiveOperationException e)
        {
            // A missing no-argument constructor and similar reflection failures surface as
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    public static JSONObject coverModelToJSONObjectForClassType(Object model) throws IllegalAccessException
    {
        JSONObject json = new JSONObject();
        for (Field field : model.getClass().getDeclaredFields())
        {
            field.setAccessible(true);
            Object value = field.get(model);
            // Null fields are written as JSONObject.NULL so the key stays present; putting a plain
            // null would remove it.
            json.put(field.getName(), value == null ? JSONObject.NULL : value);
        }
        return json;
    }

    public static JSONArray coverModelToJSONArrayForClassType(List<?> models) throws IllegalAccessException
    {
        JSONArray array = new JSONArray();
        for (Object model : models)
        {
            array.put(coverModelToJSONObjectForClassType(model));
        }
        return array;
    }
}
