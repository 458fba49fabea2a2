/*
 * Checks that parcelable entities and an enum survive a round trip through a Parcel, run under
 * Robolectric. carried writes a value, rewinds the parcel and reads the value back with the type's
 * creator. assertCarried first gives each public instance field a value that differs from field to
 * field, then compares the copy with the entity.
 */
package xbh.platform.middleware.entity;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.Arrays;
import java.util.List;

import xbh.platform.middleware.enums.EnumSystemRS232Item;

/**
 * What crosses the binder: each entity's fields, and an enum, written to a Parcel and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    private static <T extends Parcelable> T carried(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Writing leaves the position at the end of the data, so the creator reads from the
            // start only after this rewind.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // The parcel is recycled even if writing or reading throws.
            parcel.recycle();
        }
    }

    /**
     * Gives every field a value of its own, carries the entity across and compares field by field.
     */
    private static <T extends Parcelable> void assertCarried(T entity, Parcelable.Creator<T> creator) throws Exception {
        // n goes up once per instance field, so if two fields are read back in swapped order their
        // values will differ and the test will fail. Booleans alternate: n=1 gives false and n=2
        // gives true.
        int n = 1;
        for (Field field : entity.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Class<?> type = field.getType();
            if (type == String.class) {
                field.set(entity, field.getName());
            } else if (type == boolean.class) {
                field.setBoolean(entity, n % 2 == 0);
            } else if (type == int.class) {
                field.setInt(entity, n);
            } else if (type == float.class) {
                // The fraction has to survive as well: n=3 gives 3.5.
                field.setFloat(entity, n + 0.5f);
            } else if (type == List.class) {
                // The list's type argument must be an enum class. Items n and n+2 wrap around the
                // number of constants, so n=4 with three constants gives constants 1 and 0.
                Object[] items = ((Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0])
                        .getEnumConstants();
                field.set(entity, Arrays.asList(items[n % items.length], items[(n + 2) % items.length]));
            } else {
                // Any other field type must be an enum with at least two constants, or this line
                // throws.
                field.set(entity, type.getEnumConstants()[1]);
            }
            n++;
        }
        T copy = carried(entity, creator);
        // Static fields are also compared here, but both reads give the same value, so they always
        // pass.
        for (Field field : entity.getClass().getFields()) {
            assertEquals(field.getName(), field.get(entity), field.get(copy));
        }
    }

    @Test
    public void entitiesCarryEveryField() throws Exception {
        assertCarried(new EntityNetworkSettings(), EntityNetworkSettings.CREATOR);
        assertCarried(new EntitySourceInformation(), EntitySourceInformation.CREATOR);
        assertCarried(new EntitySystemErrorEvent(), EntitySystemErrorEvent.CREATOR);
        assertCarried(new EntitySystemInformation(), EntitySystemInformation.CREATOR);
        assertCarried(new EntitySystemRS232Event(), EntitySystemRS232Event.CREATOR);
        assertCarried(new EntityTimerTask(), EntityTimerTask.CREATOR);
    }

    @Test
    public void anEnumCarriesEachConstant() {
        for (EnumSystemRS232Item item : EnumSystemRS232Item.values()) {
            // Each constant must come back as itself.
            assertEquals(item, carried(item, EnumSystemRS232Item.CREATOR));
        }
    }
}
