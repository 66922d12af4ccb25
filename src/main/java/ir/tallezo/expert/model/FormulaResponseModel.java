/*
 * Wraps a list of Formula entries; the constructor stores the given list reference itself, not a
 * copy.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;
import java.util.List;

public class FormulaResponseModel implements Serializable {

    private List<Formula> formulaList;

    public FormulaResponseModel() {
    }

    public FormulaResponseModel(List<Formula> formulaList) {
        this.formulaList = formulaList;
    }

    public List<Formula> getFormulaList() {
        return formulaList;
    }
}
