/*
 * Periodic check for appointment orders. Each run uploads the order state when the owner's
 * isAppointmentStart() holds. It also uploads once while needsRestart, which prepare() sets, is
 * still true, and then clears that flag.
 */
package app.order.state;

import app.util.AppLog;

import java.util.TimerTask;

class SimulationStartTask extends TimerTask {

    final WaitForServiceState owner;

    SimulationStartTask(WaitForServiceState owner) {
        this.owner = owner;
    }

    public void run() {
        boolean result = this.owner.isAppointmentStart();
        AppLog.errorQuiet("WaitForServiceState3000", "simulationAppointOrderStart:isStart=" +
                result);
        if (result)
            this.owner.orderContext.uploadStateNow();
        if (this.owner.needsRestart) {
            this.owner.orderContext.uploadStateNow();
            this.owner.needsRestart = false;
        }
    }
}
