package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.EquipmentPiece;

import io.realm.Realm;

/**
 * Asks for the name of a piece of equipment and adds it to the inventory as owned. The
 * equipment list shows it through its live results.
 */
public class AddEquipmentDialog extends DialogFragment {

    private EditText nameView;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        nameView = new EditText(requireContext());
        nameView.setHint(R.string.equipment_name_hint);
        // Capitalises words as they are typed. The name is stored as typed after trimming, and
        // matching by name is case-sensitive.
        nameView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // The null listener is replaced in onStart. With this listener alone, AlertDialog would
        // dismiss on every click, even for an empty name.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.add_equipment_title)
                .setView(nameView)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set here, once the button exists, so that an empty name keeps the dialog open
        ((AlertDialog) requireDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> onOkClicked());
    }

    private void onOkClicked() {
        String name = nameView.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(requireContext(), R.string.warning_empty_equipment_name, Toast.LENGTH_SHORT).show();
            return;
        }
        // A Realm of its own, closed in finally even when the transaction throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(transactionRealm -> addOwnedPiece(transactionRealm, name));
        } finally {
            realm.close();
        }
        // Reached only after the write commits.
        dismiss();
    }

    /**
     * A piece of that name already listed is marked owned rather than added twice.
     */
    private static void addOwnedPiece(Realm realm, String name) {
        // Lookup and creation run in one write transaction, so no second piece of that name is
        // made between them.
        EquipmentPiece piece = realm.where(EquipmentPiece.class).equalTo("name", name).findFirst();
        if (piece == null) {
            piece = realm.createObject(EquipmentPiece.class);
            piece.setName(name);
        }
        // An existing piece that is not in the inventory is marked owned.
        piece.setIsInInventory(true);
    }
}
