/*
 * Message listener that casts each incoming message to a String. It passes the text, with the
 * monitor service and the connection the session holds, to a supervisor callback of
 * PaymentMonitorService and returns its result.
 */
package xyz.telrator.mobile.service;

import app.api.MqttConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class MqttMessageHandler implements Function1<Object, Unit> {
   public final PaymentMonitorService monitorService;
   public final Ref.ObjectRef<MqttConnection> mqttSession;

   public MqttMessageHandler(PaymentMonitorService monitorService, Ref.ObjectRef<MqttConnection> mqttSession) {
      this.monitorService = monitorService;
      this.mqttSession = mqttSession;
   }

   @Override
   public final Unit invoke(Object message) {
      // A message that is not a String makes this cast throw ClassCastException.
      String text = (String) message;
      this.monitorService.onMqttConnectionLost(this.mqttSession.element, text);
      return Unit.INSTANCE;
   }
}
