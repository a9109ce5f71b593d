/*
 * Connection listener that, when invoked, passes the monitor service and the stored
 * supervisorScope to a supervisor callback of PaymentMonitorService and returns that callback's
 * result.
 */
package xyz.telrator.mobile.service;

import u4.ConnectionListener;

import v4.t_2;

public final class MqttSupervisorLauncher implements ConnectionListener {
   public final PaymentMonitorService monitorService;
   public final t_2 supervisorScope;

   public MqttSupervisorLauncher(PaymentMonitorService monitorService, t_2 supervisorScope) {
      this.monitorService = monitorService;
      this.supervisorScope = supervisorScope;
   }

   @Override
   public final Object invoke() {
      return PaymentMonitorService$startMqttSupervisor$1.onMqttConnected$lambda$1(this.monitorService, this.supervisorScope);
   }
}
