// Library-internal lines cut verbatim from src/main/java/app/alarm/list/LanguageAdapter.java (first commit 048378c); not built.
// inlined library body, replaced in the app by: viewHolder.binding.executePendingBindings()
        androidx.databinding.e_2 dataBinding = viewHolder.binding;
        if (dataBinding.g) {
            dataBinding.z();
        } else if (dataBinding.w()) {
            dataBinding.g = true;
            dataBinding.v();
            dataBinding.g = false;
        }
