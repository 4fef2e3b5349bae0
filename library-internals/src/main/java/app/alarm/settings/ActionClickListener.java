// Library-internal lines cut verbatim from src/main/java/app/alarm/settings/ActionClickListener.java (first commit 048378c); not built.
// lines 91-96
            case 3:
                D3.i bar = (D3.l_2) owner;
                bar.getClass();
                ((View.OnClickListener) extra).onClick(view);
                bar.a(1);
                return;
