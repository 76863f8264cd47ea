/*
 * Holds one solver variable: its id, kind, value, nine weights and the list of rows that reference
 * it. Rows register through addRow, which ignores duplicates and doubles the array when full.
 * updateFromSystem and updateClauses notify every registered row and then empty the list. reset
 * returns the variable to a blank state.
 */
package solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public boolean updated = false;
    public boolean inGoal;
    public int pivotIndex = -1;
    public float[] coefficients = new float[9];
    public float[] weights = new float[9];
    public float value;
    public int type = 0;
    public int kind;
    public int id = -1;
    public LinearRow[] rows = new LinearRow[16];
    public int rowCount = 0;
    public int usages = 0;

    @Override
    public final String toString() {
        return "" + this.id;
    }

    public SolverVariable(int kind) {
        this.kind = kind;
    }

    public final void addRow(LinearRow row) {
        for (int i = 0; i < this.rowCount; i++) {
            if (this.rows[i] == row) {
                return;
            }
        }
        if (this.rowCount >= this.rows.length) {
            this.rows = (LinearRow[]) Arrays.copyOf(this.rows, this.rows.length * 2);
        }
        this.rows[this.rowCount] = row;
        this.rowCount++;
    }

    @Override
    public final int compareTo(Object o) {
        // Orders by ascending id; for example, ids 3 and 7 give -4.
        return this.id - ((SolverVariable) o).id;
    }

    public final void removeRow(LinearRow row) {
        int rowsSize = this.rowCount;
        for (int i = 0; i < rowsSize; i++) {
            if (this.rows[i] == row) {
                // Later rows shift left, so the remaining order is kept; a row that is not present
                // leaves the count unchanged.
                while (i < rowsSize - 1) {
                    this.rows[i] = this.rows[i + 1];
                    i++;
                }
                this.rowCount--;
                return;
            }
        }
    }

    public final void reset() {
        this.kind = 5;
        this.type = 0;
        this.id = -1;
        this.pivotIndex = -1;
        this.value = 0.0F;
        this.updated = false;
        // Only the used slots are nulled, and the array keeps its grown length. coefficients is
        // not cleared here.
        int rowCount = this.rowCount;
        for (int i = 0; i < rowCount; i++) {
            this.rows[i] = null;
        }
        this.rowCount = 0;
        this.usages = 0;
        this.inGoal = false;
        Arrays.fill(this.weights, 0.0F);
    }

    public final void updateFromSystem(LinearSystem system, float value) {
        this.value = value;
        this.updated = true;
        // rowsSize is read before the loop, so rows registered while it runs are not notified, and
        // they are dropped when rowCount is cleared.
        int rowsSize = this.rowCount;
        this.pivotIndex = -1;
        for (int i = 0; i < rowsSize; i++) {
            this.rows[i].updateFromVariable(system, this, false);
        }
        this.rowCount = 0;
    }

    public final void updateClauses(LinearSystem system, LinearRow definitionRow) {
        // As in updateFromSystem, only rows present at the start are updated with definitionRow,
        // and then the list is emptied.
        int rowsSize = this.rowCount;
        for (int i = 0; i < rowsSize; i++) {
            this.rows[i].updateFromRow(system, definitionRow, false);
        }
        this.rowCount = 0;
    }
}
