/*
 * Keeps a solver goal row as a list of variables, each carrying nine weights that are compared
 * from index 8 down as priority levels. pickPivot returns the non-avoided variable whose weights
 * compare smallest, provided it is negative at its highest non-zero level. updateFromRow
 * substitutes a defining row into the goal: it folds the row's weights into each of the row's
 * variables, drops variables whose weights all reach zero, and then removes the row's own
 * variable. addVariable and removeVariable keep the list and each variable's inGoal flag in step.
 */
package solver;

import java.util.Arrays;

public final class PriorityGoalRow extends LinearRow {
    /**
     * Prints one variable's nine weights. The row reuses a single cursor, so it always holds
     * whichever variable was set last.
     */
    public final class VariableCursor {
        public SolverVariable variable;

        @Override
        public final String toString() {
            String str = "[ ";
            if (this.variable != null) {
                for (int i = 0; i < 9; i++) {
                    str = str + this.variable.weights[i] + " ";
                }
            }
            // A null variable prints as "[ ] null".
            return str + "] " + this.variable;
        }
    }

    /**
     * Only the first size entries are meaningful.
     */
    public SolverVariable[] variables;
    public int size = 0;
    /**
     * Scratch array used when addVariable re-sorts; it is kept at least as long as variables.
     */
    public SolverVariable[] sortBuffer;
    public VariableCursor cursor;

    public PriorityGoalRow(Cache cache) {
        super(cache);
        this.variables = new SolverVariable[128];
        this.sortBuffer = new SolverVariable[128];
        this.cursor = new VariableCursor();
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final SolverVariable pickPivot(boolean[] avoided) {
        // pivot stays -1 until some candidate is negative at its leading non-zero level, so null
        // means no non-avoided variable qualified.
        int pivot = -1;
        for (int i = 0; i < this.size; i++) {
            SolverVariable v = this.variables[i];
            if (!avoided[v.id]) {
                this.cursor.variable = v;
                if (pivot == -1) {
                    // the first candidate qualifies when its highest non-zero weight is negative
                    boolean isNegative = false;
                    // Levels are walked from 8 down. For example, [8]=0, [7]=-2 accepts the
                    // variable, while [8]=0, [7]=3 stops at 3 and rejects it; all-zero weights
                    // also reject it.
                    for (int j = 8; j >= 0; j--) {
                        float weight = this.cursor.variable.weights[j];
                        if (weight > 0.0F) {
                            break;
                        } else if (weight < 0.0F) {
                            isNegative = true;
                            break;
                        }
                    }
                    if (isNegative) {
                        pivot = i;
                    }
                } else {
                    // later candidates replace the pivot when smaller at the highest differing weight
                    SolverVariable bestVariable = this.variables[pivot];
                    boolean isSmaller = false;
                    // For example, best [7]=-1 against candidate [7]=-3, with equal higher levels,
                    // differs first at 7 and the candidate wins. Identical weights keep the
                    // earlier variable. A winner is always negative at its leading level, because
                    // it is smaller than a best that already is.
                    for (int j = 8; j >= 0; j--) {
                        float currentWeight = bestVariable.weights[j];
                        float candidateWeight = this.cursor.variable.weights[j];
                        if (candidateWeight != currentWeight) {
                            isSmaller = candidateWeight < currentWeight;
                            break;
                        }
                    }
                    if (isSmaller) {
                        pivot = i;
                    }
                }
            }
        }
        return pivot == -1 ? null : this.variables[pivot];
    }

    @Override
    public final void updateFromRow(LinearSystem system, LinearRow row, boolean removeFromDefinition) {
        // Rows with no defining variable leave the goal unchanged.
        SolverVariable pivotVariable = row.variable;
        if (pivotVariable != null) {
            RowVariables pivotVariables = row.rowVariables;
            int pivotVariablesSize = pivotVariables.count();
            for (int i = 0; i < pivotVariablesSize; i++) {
                SolverVariable variable = pivotVariables.getVariable(i);
                float amount = pivotVariables.getCoefficient(i);
                this.cursor.variable = variable;
                boolean addToGoal;
                // A variable already in the goal gains the pivot's weights scaled by its
                // coefficient, and results below 1e-4 in magnitude snap to 0. If all nine end at
                // 0, the variable leaves the goal.
                if (variable.inGoal) {
                    addToGoal = true;
                    for (int j = 0; j < 9; j++) {
                        this.cursor.variable.weights[j] = this.cursor.variable.weights[j] + pivotVariable.weights[j] * amount;
                        if (Math.abs(this.cursor.variable.weights[j]) < 1.0E-4f) {
                            this.cursor.variable.weights[j] = 0.0F;
                        } else {
                            addToGoal = false;
                        }
                    }
                    if (addToGoal) {
                        removeVariable(this.cursor.variable);
                    }
                    // Cleared so the add below is skipped: a variable that stayed keeps its place,
                    // and a removed one stays out.
                    addToGoal = false;
                } else {
                    // A variable new to the goal takes the pivot's weights times the coefficient;
                    // for example, weight 2 with coefficient -0.5 gives -1. It is added even if
                    // every weight comes out 0.
                    for (int j2 = 0; j2 < 9; j2++) {
                        float value = pivotVariable.weights[j2];
                        if (value != 0.0F) {
                            float v = value * amount;
                            if (Math.abs(v) < 1.0E-4f) {
                                v = 0.0F;
                            }
                            this.cursor.variable.weights[j2] = v;
                        } else {
                            this.cursor.variable.weights[j2] = 0.0F;
                        }
                    }
                    addToGoal = true;
                }
                if (addToGoal) {
                    addVariable(variable);
                }
                // The constant gains row.constant times each coefficient, once per variable of the
                // row.
                this.constant += row.constant * amount;
            }
            // The pivot variable now stands replaced by its definition, so it leaves the goal.
            removeVariable(pivotVariable);
        }
    }

    public final void addVariable(SolverVariable v) {
        int i;
        // When full, both arrays grow. sortBuffer is copied from the already doubled variables and
        // doubled again, so it ends up larger.
        if (this.size + 1 > this.variables.length) {
            this.variables = (SolverVariable[]) Arrays.copyOf(this.variables, this.variables.length * 2);
            this.sortBuffer = (SolverVariable[]) Arrays.copyOf(this.variables, this.variables.length * 2);
        }
        this.variables[this.size] = v;
        this.size++;
        // A sort with PriorityGoalRowComparator runs only when the new id is below the previous
        // last id. For example, ids 2,5 followed by 3 triggers a sort, while 2,5 followed by 7
        // does not.
        if (this.size > 1 && this.variables[this.size - 2].id > v.id) {
            for (i = 0; i < this.size; i++) {
                this.sortBuffer[i] = this.variables[i];
            }
            Arrays.sort(this.sortBuffer, 0, this.size, new PriorityGoalRowComparator());
            for (i = 0; i < this.size; i++) {
                this.variables[i] = this.sortBuffer[i];
            }
        }
        // Marks membership and registers this row with the variable; addRow ignores a row the
        // variable already holds.
        v.inGoal = true;
        v.addRow(this);
    }

    public final void removeVariable(SolverVariable variable) {
        // The first match is removed by shifting later entries left, which keeps their order. An
        // absent variable is ignored and its inGoal flag left as it was. The variable's own row
        // list is not touched.
        for (int i = 0; i < this.size; i++) {
            if (this.variables[i] == variable) {
                for (int j = i; j < this.size - 1; j++) {
                    this.variables[j] = this.variables[j + 1];
                }
                this.size--;
                variable.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        String result = "";
        result = result + " goal -> (" + this.constant + ") : ";
        for (int i = 0; i < this.size; i++) {
            // Uses the shared cursor, so each entry prints its nine weights followed by its id.
            this.cursor.variable = this.variables[i];
            result = result + this.cursor + " ";
        }
        return result;
    }
}
