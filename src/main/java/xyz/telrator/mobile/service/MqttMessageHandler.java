/*
 * Listener the connection calls when it fails unexpectedly, with the error text. It passes that
 * text and the connection the session holds to PaymentMonitorService.onMqttConnectionLost and
 * returns Unit.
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
   public final Unit invoke(Object error) {
      // An error that is not a String makes this cast throw ClassCastException.
      String text = (String) error;
      this.monitorService.onMqttConnectionLost(this.mqttSession.element, text);
      return Unit.INSTANCE;
   }
}
