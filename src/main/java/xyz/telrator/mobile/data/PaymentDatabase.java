/*
 * Provides one process-wide Room database for stored payments and exposes its DAO through the
 * abstract paymentDao method. The companion's getInstance builds the database from the application
 * context on the first call. It then caches the database in a volatile static field, so every
 * later caller shares that same instance.
 */
package xyz.telrator.mobile.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentDatabase extends RoomDatabase {
    public static final int $stable = 0;

    public abstract PaymentDao paymentDao();

    // Singleton Instance
    private static volatile PaymentDatabase INSTANCE;

    public static final Companion Companion = new Companion(null);

    public static PaymentDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {
        private Companion() {}

        public final PaymentDatabase getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Double-checked locking. The unsynchronized read is the fast path once the database
            // exists. The second read inside the lock stops two threads that both saw null from
            // each building a database.
            PaymentDatabase instance = PaymentDatabase.INSTANCE;
            if (instance == null) {
                synchronized (this) {
                    instance = PaymentDatabase.INSTANCE;
                    if (instance == null) {
                        // The application context is used so that the long-lived singleton never
                        // holds on to whatever activity or service was passed in.
                        Context appContext = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");

                        RoomDatabase.Builder<PaymentDatabase> builder = Room.databaseBuilder(
                            appContext,
                            PaymentDatabase.class,
                            "telrator_payments.db"
                        );
                        // When the schema version changes, Room drops and recreates the tables
                        // instead of migrating them, so stored payments are lost on such an
                        // upgrade.
                        builder.fallbackToDestructiveMigration();
                        instance = builder.build();

                        // The field is assigned only after build returns, so readers of the
                        // volatile field never see a half-built instance.
                        PaymentDatabase.INSTANCE = instance;
                    }
                }
            }
            return instance;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
