/*
 * Message listener that casts each incoming message to a String. It passes the text, with the
 * monitor service and the session captured at construction, to a supervisor callback of
 * PaymentMonitorService and returns its result.
 */
package xyz.telrator.mobile.service;

import E4.MqttSession;
import E4.MqttConnection;

import u4.MessageListener;

public final class MqttMessageHandler implements MessageListener {
   public final PaymentMonitorService monitorService;
   public final MqttSession mqttSession;

   public MqttMessageHandler(PaymentMonitorService monitorService, MqttConnection mqttSession) {
      this.monitorService = monitorService;
      this.mqttSession = mqttSession;
   }

   @Override
   public final Object handle(Object message) {
      // A message that is not a String makes this cast throw ClassCastException.
      String text = (String) message;
      return PaymentMonitorService$startMqttSupervisor$1.onMqttConnectionLost$lambda$0(this.monitorService, (MqttConnection) this.mqttSession, text);
   }
}
