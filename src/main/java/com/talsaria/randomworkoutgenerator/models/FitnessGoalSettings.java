/*
 * A Realm model for an integer fitness balance and three probabilities named for weight,
 * kettlebell and cardio work. setFitnessBalance always stores the balance. On request, it also
 * asks WorkoutUtils.splitProbabilities for a two-part split and writes that split into the
 * probability fields. The separate setters let each probability be written on its own. All access
 * goes through realmGet$ and realmSet$ methods that a Realm proxy subclass can override.
 */
package com.talsaria.randomworkoutgenerator.models;

import app.workout.calc.WorkoutUtils;

import io.realm.RealmObject;
import io.realm.com_talsaria_randomworkoutgenerator_models_FitnessGoalSettingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class FitnessGoalSettings extends RealmObject implements com_talsaria_randomworkoutgenerator_models_FitnessGoalSettingsRealmProxyInterface {

    private double weightProb;
    private double kettlebellProb;
    private double cardioProb;
    private int fitnessBalance;

    public FitnessGoalSettings() {
        // A Realm proxy subclass sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getFitnessBalance() {
        return realmGet$fitnessBalance();
    }

    public void setFitnessBalance(int fitnessBalance, boolean calculateProbs) {
        realmSet$fitnessBalance(fitnessBalance);
        // The probabilities change only when calculateProbs is true and the split has exactly two
        // entries; a null or differently sized result leaves the previous values in place. The
        // first entry becomes weightProb and the second is written to both cardioProb and
        // kettlebellProb. For example, a split of 0.7 and 0.3 gives 0.7, 0.3 and 0.3.
        if (calculateProbs){
            List<Double> weights = WorkoutUtils.splitProbabilities(fitnessBalance);
            if(weights != null && weights.size() == 2){
                realmSet$weightProb(weights.get(0));
                realmSet$cardioProb(weights.get(1));
                realmSet$kettlebellProb(weights.get(1));
            }
        }
    }

    /**
     * The getters box the stored double into a Double, so they never return null. The setters
     * unbox their Double argument, so passing null throws NullPointerException.
     */
    public Double getWeightProb() {
        return realmGet$weightProb();
    }

    public void setWeightProb(Double weightProb) {
        realmSet$weightProb(weightProb);
    }

    public Double getKettlebellProb() {
        return realmGet$kettlebellProb();
    }

    public void setKettlebellProb(Double kettlebellProb) {
        realmSet$kettlebellProb(kettlebellProb);
    }

    public Double getCardioProb() {
        return realmGet$cardioProb();
    }

    public void setCardioProb(Double cardioProb) {
        realmSet$cardioProb(cardioProb);
    }

    @Override
    public double realmGet$cardioProb() {
        return cardioProb;
    }

    @Override
    public int realmGet$fitnessBalance() {
        return fitnessBalance;
    }

    @Override
    public double realmGet$kettlebellProb() {
        return kettlebellProb;
    }

    @Override
    public double realmGet$weightProb() {
        return weightProb;
    }

    public void realmSet$cardioProb(double cardioProb) {
        this.cardioProb = cardioProb;
    }

    public void realmSet$fitnessBalance(int fitnessBalance) {
        this.fitnessBalance = fitnessBalance;
    }

    public void realmSet$kettlebellProb(double kettlebellProb) {
        this.kettlebellProb = kettlebellProb;
    }

    public void realmSet$weightProb(double weightProb) {
        this.weightProb = weightProb;
    }
}
