/*
 * Pairs a list of running processes with a double total; the constructor keeps the list it is
 * given.
 */
package fast.booster;

import java.util.List;

public class ProcessSummary {

    private List<AppProcessInfo> processes;

    private double total;

    public ProcessSummary() { }

    public ProcessSummary(List<AppProcessInfo> processes, double total) {
        this.processes = processes;
        this.total = total;
    }

    public List<AppProcessInfo> getProcesses() {
        return processes;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getTotal() {
        return total;
    }
}
