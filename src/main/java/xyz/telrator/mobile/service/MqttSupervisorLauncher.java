/*
 * Connection listener that, once the connection is up, passes the stored supervisorScope to
 * PaymentMonitorService.onMqttConnected and returns Unit.
 */
package xyz.telrator.mobile.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class MqttSupervisorLauncher implements Function0<Unit> {
   public final PaymentMonitorService monitorService;
   public final CoroutineScope supervisorScope;

   public MqttSupervisorLauncher(PaymentMonitorService monitorService, CoroutineScope supervisorScope) {
      this.monitorService = monitorService;
      this.supervisorScope = supervisorScope;
   }

   @Override
   public final Unit invoke() {
      this.monitorService.onMqttConnected(this.supervisorScope);
      return Unit.INSTANCE;
   }
}
